/*
 * Parser step for poll blocks; other block types pass through untouched. parse takes updated_at
 * from the top level and reads everything else from context. parseAnswers turns each map entry of
 * the answers array into a BlockPollAnswer and keeps the valid ones in array order.
 */
package nl.bririlio.android.livetimeline.data.parsers;

import java.util.ArrayList;
import java.util.HashMap;

import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.BlockPoll;
import nl.bririlio.android.livetimeline.models.blocks.BlockPollAnswer;

/**
 * Fills poll blocks: "updated_at" from the top level, and from context the "question", "votes",
 * "active" and the "answers" array (each "id", "label" and a "result" map with "label" and
 * "value"). Answers without id or label are dropped.
 */
public class FirebasePollParser extends BaseFirebaseParser {

    @Override
    public void parse(Block outputBlock, HashMap<String, Object> inputData) {
        if (outputBlock instanceof BlockPoll) {
            BlockPoll blockPoll = (BlockPoll) outputBlock;
            // There is no null check on context: every setter below runs on each poll parse even
            // when context is absent.
            HashMap<String, Object> context = findMap(inputData, "context");

            blockPoll.setUpdatedAt(optString(inputData, "updated_at"));
            blockPoll.setQuestion(optString(context, "question"));
            blockPoll.setVotes(optInteger(context, "votes"));
            blockPoll.setActive(optBoolean(context, "active"));
            // parseAnswers never returns null, so the poll always gets a list, possibly empty.
            blockPoll.setPollAnswers(parseAnswers(optArray(context, "answers")));
        }
    }

    private ArrayList<BlockPollAnswer> parseAnswers(ArrayList<Object> answerObjs) {
        ArrayList<BlockPollAnswer> answers = new ArrayList<>();
        // A missing answers array gives an empty list rather than null.
        if (answerObjs == null) {
            return answers;
        }

        for (Object answerObj : answerObjs) {
            // Entries that are not maps, null included, are skipped without error.
            if (answerObj instanceof HashMap) {
                HashMap<String, Object> mapAnswer = (HashMap<String, Object>) answerObj;
                // An answer is still built when result is absent; its result fields then come from
                // the helpers given that missing map.
                HashMap<String, Object> mapResult = findMap(mapAnswer, "result");

                BlockPollAnswer answer = new BlockPollAnswer();
                answer.setAnswerId(optString(mapAnswer, "id"));
                answer.setLabel(optString(mapAnswer, "label"));
                answer.setResultLabel(optString(mapResult, "label"));
                answer.setResultValue(optInteger(mapResult, "value"));

                // Validity is judged only after all four fields are set. An answer dropped here
                // leaves no gap, so answer positions can differ from the array's indices.
                if (answer.isValid()) {
                    answers.add(answer);
                }
            }
        }

        return answers;
    }
}
