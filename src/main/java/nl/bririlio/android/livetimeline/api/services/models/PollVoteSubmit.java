package nl.bririlio.android.livetimeline.api.services.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a poll vote: the id of the chosen answer, sent as {"answer_id": "..."}.
 */
public class PollVoteSubmit {

    @SerializedName("answer_id")
    private final String answerId;

    public PollVoteSubmit(String answerId) {
        this.answerId = answerId;
    }
}
