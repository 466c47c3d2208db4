/*
 * Stores one draft as an id plus text fields for recommend id, title, detail, time and JianhaoId.
 * It can be built all at once through the six-argument constructor, or built empty and then filled
 * by setters.
 */
package com.obdenix.uubaoku.module.recommend.model;

public class NewDraftBean {

   /**
    * id is a boxed Long, so it can be null, as it is after the no-argument constructor; unboxing a
    * null id into a long throws NullPointerException.
    */
   private Long id;
   private String RecommendId;
   private String RecommendTitle;
   private String RecommendDetail;
   private String Time;
   private String JianhaoId;
    /**
     * Arguments are positional and the last five are all strings, so passing title and detail in
     * swapped order still compiles and stores each in the other's field.
     */
    public NewDraftBean(Long id, String recommendId, String recommendTitle, String recommendDetail, String time, String jianhaoId){
        this.id = id;
        this.RecommendId = recommendId;
        this.RecommendTitle = recommendTitle;
        this.RecommendDetail = recommendDetail;
        this.Time = time;
        this.JianhaoId = jianhaoId;
    }
    public NewDraftBean(){

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRecommendId() {
        return RecommendId;
    }

    public void setRecommendId(String recommendId) {
        RecommendId = recommendId;
    }

    public String getRecommendTitle() {
        return RecommendTitle;
    }

    public void setRecommendTitle(String recommendTitle) {
        RecommendTitle = recommendTitle;
    }

    public String getRecommendDetail() {
        return RecommendDetail;
    }

    public void setRecommendDetail(String recommendDetail) {
        RecommendDetail = recommendDetail;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getJianhaoId() {
        return JianhaoId;
    }

    public void setJianhaoId(String jianhaoId) {
        JianhaoId = jianhaoId;
    }
}
