/*
 * Stores PollQuestionState objects with Java serialization, one file per key under the app's files
 * directory at polls/<key>.bin. Each write replaces that key's file, and each read returns the
 * stored object or null. A file that cannot be read back as an object is deleted. hasVoted derives
 * a vote flag from the stored state's isActive.
 */
package nl.bririlio.android.livetimeline.managers;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import nl.bririlio.android.livetimeline.models.states.PollQuestionState;

import timber.log.Timber;

public class PollVoteManager {

    /**
     * FileOutputStream truncates an existing file, so the newest state for a key replaces the old
     * one. IOExceptions are only logged and nothing is reported to the caller.
     */
    public void writePollQuestionState(Context context, PollQuestionState pollState) {
        try {
            String strPath = context.getFilesDir().getAbsolutePath();
            makeStoragePath(strPath);
            // The key is used unchanged as the file name, so keys must be valid file names.
            File filePollState = new File(strPath + "/polls/" + pollState.getKey() + ".bin");
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(filePollState));
            out.writeObject(pollState);
            out.flush();
            out.close();
        } catch (IOException ex) {
            Timber.d(ex);
        }
    }

    public PollQuestionState readPollQuestionState(Context context, String key) {
        String strPath = context.getFilesDir().getAbsolutePath();
        makeStoragePath(strPath);
        File filePollState = new File(strPath + "/polls/" + key + ".bin");
        try {
            // A missing file, or a stored object that is not a PollQuestionState, yields null
            // without an exception.
            if (filePollState.exists()) {
                try (FileInputStream fileIn = new FileInputStream(filePollState);
                     ObjectInputStream in = new ObjectInputStream(fileIn)) {
                    Object object = in.readObject();
                    if (object instanceof PollQuestionState) {
                        return (PollQuestionState) object;
                    }
                }
            }
            return null;
        } catch (Exception ex) {
            Timber.d(ex);
            if(filePollState.exists()) filePollState.delete();
            return null;
        }
    }

    /**
     * Creates polls/ and any missing parents. It runs before every read and write, so callers need
     * no setup step.
     */
    private void makeStoragePath(String strPath) {
        File pollStates = new File(strPath + "/polls/");
        if(!pollStates.exists()) {
            pollStates.mkdirs();
        }
    }

    /**
     * A poll counts as voted only when a state is stored and it is no longer active. No stored
     * state, or an unreadable one, gives false.
     */
    public boolean hasVoted(Context context, String key) {
        PollQuestionState pollState = getPollState(context, key);
        if (pollState != null) {
            return !pollState.isActive();
        }
        return false;
    }

    public PollQuestionState getPollState(Context context, String key) {
        return readPollQuestionState(context, key);
    }

    public void insertUpdatePollState(Context context, PollQuestionState pollState) {
        writePollQuestionState(context, pollState);
    }
}
