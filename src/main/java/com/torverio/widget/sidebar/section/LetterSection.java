package com.torverio.widget.sidebar.section;

/**
 * A sidebar entry shown as a letter.
 */
public class LetterSection {
    public String letter;

    public LetterSection(String letter) {
        this.letter = letter;
    }
}
