package nl.bririlio.android.livetimeline.models.states;

import java.io.Serializable;

/**
 * State of one poll answer: its id (sent when voting), its label, and the result label and value
 * (percentage) shown once voted. It is stored inside a serialized PollQuestionState, so its
 * fields must stay serializable.
 */
public class PollResultState implements Serializable {

    private String answerId;
    private String label;
    private String resultLabel;
    private int resultValue;

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getResultLabel() {
        return resultLabel;
    }

    public void setResultLabel(String resultLabel) {
        this.resultLabel = resultLabel;
    }

    public int getResultValue() {
        return resultValue;
    }

    public void setResultValue(int resultValue) {
        this.resultValue = resultValue;
    }
}
