package com.obdenix.uubaoku.model.uu;

import java.io.Serializable;

/**
 * A password-protection question, and the user's answer to it when set.
 */
public class Question implements Serializable {
    public long ID;
    public String Question;
    public String Answer;

    /** The spinners show the question text. */
    @Override
    public String toString() {
        return Question;
    }
}
