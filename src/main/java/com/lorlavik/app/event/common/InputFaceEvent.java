/*
 * Immutable event carrying text returned from an input, plus an InputType telling which of two
 * input kinds produced it; an optional extra string comes only from the three-argument
 * constructor.
 */
package com.lorlavik.app.event.common;

public class InputFaceEvent {
    /**
     * 输入返回的文本内容
     */
    private String text;

    public enum InputType {
        INPUT_INTERACTION, INPUT_COMMENT
    }

    private InputType inputType;

    /**
     * Stays null when the two-argument constructor is used.
     */
    private String extra;

    public InputFaceEvent(String text, InputType inputType) {
        this.text = text;
        this.inputType = inputType;
    }

    public InputFaceEvent(String text, InputType inputType, String extra) {
        this.text = text;
        this.inputType = inputType;
        this.extra = extra;
    }

    public String getText() {
        return this.text;
    }

    public InputType getInputType() {
        return inputType;
    }

    public String getExtra() {
        return extra;
    }
}
