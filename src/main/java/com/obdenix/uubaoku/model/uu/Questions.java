/*
 * Holds a total count of questions and a list of items, each with a question text and its number
 * of answers.
 */
package com.obdenix.uubaoku.model.uu;

import java.io.Serializable;
import java.util.List;

/**
 * The first page of a goods' "ask everyone" questions.
 */
public class Questions implements Serializable {
    /**
     * Field names keep the server's keys. Nothing in the class assigns them, so the getters return
     * 0 or null unless the fields are filled by deserialization.
     */
    private int TotalCount;
    private List<Item> List;

    public int getTotalCount() {
        return TotalCount;
    }

    public List<Item> getList() {
        return List;
    }

    public static class Item implements Serializable {
        private String Question;
        private int AnswerCount;

        public String getQuestion() {
            return Question;
        }

        public int getAnswerCount() {
            return AnswerCount;
        }
    }
}
