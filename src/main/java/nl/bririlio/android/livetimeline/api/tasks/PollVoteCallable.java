package nl.bririlio.android.livetimeline.api.tasks;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.concurrent.Callable;

import nl.bririlio.android.livetimeline.api.services.PollBlockService;
import nl.bririlio.android.livetimeline.api.services.models.PollVoteSubmit;
import nl.bririlio.android.livetimeline.models.states.PollQuestionState;

import retrofit2.Call;

/**
 * Background task that sends a vote for a poll block and returns the poll's new state with its
 * results, or null when the answer is not a poll response.
 */
public class PollVoteCallable implements Callable<PollQuestionState> {
    private Context context;
    private String pollId;
    private final PollVoteSubmit vote;

    public PollVoteCallable(@NonNull Context context, @NonNull String pollId, PollVoteSubmit vote) {
        this.context = context;
        this.pollId = pollId;
        this.vote = vote;
    }

    @Override
    public PollQuestionState call() throws Exception {
        Call<PollQuestionState> voteCall = PollBlockService.getService(context).votePoll(pollId, vote);
        return voteCall.execute().body();
    }
}
