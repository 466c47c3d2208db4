/*
 * Groups three int-coded enums used by the models: red packet kind, moment message type and
 * recommendation kind. Each constant keeps its wire number and a short description; value() gives
 * the number for comparisons such as those in DiscoveryMoment.convert, and parse maps a number
 * back to a constant. parse throws IllegalArgumentException for any number it does not list.
 * Inside this package the name Enum refers to this class, not to java.lang.Enum.
 */
package com.obdenix.uubaoku.model;

public class Enum {
    //红包类型
    public static enum RedPackType{
        Single(1,"simple"),Multi(2,"group");
        private int value;
        private String desc;
        RedPackType(int value, String desc){
            this.value = value;
            this.desc = desc;
        }
        public int value(){
            return this.value;
        }
        public String desc(){
            return this.desc;
        }
        /**
         * parse(1) gives Single, parse(2) gives Multi, and parse(0) throws.
         */
        public static RedPackType parse(int value) {
            switch (value) {
                case 1:
                    return Single;
                case 2:
                    return Multi;
                default:
                    throw new IllegalArgumentException("invalid RedPackType value " + value);
            }
        }
    }

    //moment message type
    public static enum MomentMessageType{
        /**
         * DiscoveryMoment.convert matches numbers 1 to 4 to its four message subclasses.
         */
        Text(1,"文字"),
        Link(2,"链接"),
        Image(3,"图片"),
        Activity(4,"活动");

        private int value;
        private String desc;
        MomentMessageType(int value, String desc){
            this.value = value;
            this.desc = desc;
        }
        public int value(){
            return this.value;
        }
        public String desc(){
            return this.desc;
        }
        /**
         * Inverse of value() for 1 to 4; any other number throws.
         */
        public static MomentMessageType parse(int value) {
            switch (value) {
                case 1:
                    return Text;
                case 2:
                    return Link;
                case 3:
                    return Image;
                case 4:
                    return Activity;
                default:
                    throw new IllegalArgumentException("invalid MomentMessageType value " + value);
            }
        }
    }

    //推荐type
    public static enum RecommendType{
        Experience(1,"体验推荐"),
        SixFeeling(2,"第六感推荐");

        private int value;
        private String desc;
        RecommendType(int value, String desc){
            this.value = value;
            this.desc = desc;
        }
        public int value(){
            return this.value;
        }
        public String desc(){
            return this.desc;
        }
        /**
         * Accepts only 1 and 2.
         */
        public static RecommendType parse(int value) {
            switch (value) {
                case 1:
                    return Experience;
                case 2:
                    return SixFeeling;
                default:
                    throw new IllegalArgumentException("invalid RecommendType value " + value);
            }
        }
    }
}
