/*
 * Holds one parsed form of a word and carries it between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the twenty fields in exactly the same order and
 * with the same types: two ints, sixteen strings, then two longs. CREATOR calls that constructor
 * to rebuild an instance. The remaining members are plain getters and setters with no checks, so a
 * setter accepts null as readily as an empty string.
 */
package com.parse.greek;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One parsing of an inflected word, read from a ZTHE_VOCABULARY row. The attribute codes (case,
 * gender, number, tense, voice, person, mood) are decimal strings, "" where they do not apply.
 * wordTotalCount and wordEachCount number the parsings that share one inflected word ("1 of 2").
 */
public class WordsCountModel implements Parcelable {
    /**
     * Written and read first in the parcel; nothing in this class derives it from the other
     * counts.
     */
    private int wordsCount;
    private int formID;
    /**
     * The "" default holds only for the no-arg constructor. The Parcel constructor keeps whatever
     * readString returns, which is null if null was written.
     */
    private String infectedWord = "";
    private String caseValue = "";
    private String gender = "";
    private String number = "";
    private String tense = "";
    private String voice = "";
    private String person = "";
    private String mood = "";
    private String hint_One_Text = "";
    /**
     * Free hint text. For λόγος the word-count query fills it with "2nd declension".
     */
    private String hint_Two_Text = "";
    private String principal_Text = "";
    private String wordType = "";
    private String inflectedMood = "";
    private String lexicalForm = "";
    private String lexicalFormMeaning = "";
    /**
     * A count kept as text; a form never answered correctly comes back from the word-count query
     * as "0". Comparing it with a number means parsing it first.
     */
    private String correctWordCount = "";
    /**
     * The two long fields are written with writeLong. Reading either with readInt would take half
     * its bytes and misalign any field read after it.
     */
    private long wordTotalCount;
    private long wordEachCount;

    public WordsCountModel() {
    }

    /**
     * Reads in write order. A field added to one side but not the other shifts every later read,
     * mixing values or running past the end of the data.
     */
    protected WordsCountModel(Parcel in) {
        wordsCount = in.readInt();
        formID = in.readInt();
        infectedWord = in.readString();
        caseValue = in.readString();
        gender = in.readString();
        number = in.readString();
        tense = in.readString();
        voice = in.readString();
        person = in.readString();
        mood = in.readString();
        hint_One_Text = in.readString();
        hint_Two_Text = in.readString();
        principal_Text = in.readString();
        wordType = in.readString();
        inflectedMood = in.readString();
        lexicalForm = in.readString();
        lexicalFormMeaning = in.readString();
        correctWordCount = in.readString();
        wordTotalCount = in.readLong();
        wordEachCount = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeInt(wordsCount);
        dest.writeInt(formID);
        dest.writeString(infectedWord);
        dest.writeString(caseValue);
        dest.writeString(gender);
        dest.writeString(number);
        dest.writeString(tense);
        dest.writeString(voice);
        dest.writeString(person);
        dest.writeString(mood);
        dest.writeString(hint_One_Text);
        dest.writeString(hint_Two_Text);
        dest.writeString(principal_Text);
        dest.writeString(wordType);
        dest.writeString(inflectedMood);
        dest.writeString(lexicalForm);
        dest.writeString(lexicalFormMeaning);
        dest.writeString(correctWordCount);
        dest.writeLong(wordTotalCount);
        dest.writeLong(wordEachCount);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The Parcelable contract requires this public static CREATOR, which Android looks up by name
     * to rebuild instances when unparcelling.
     */
    public static final Creator<WordsCountModel> CREATOR = new Creator<WordsCountModel>() {
        @Override
        public WordsCountModel createFromParcel(Parcel in) {
            return new WordsCountModel(in);
        }

        @Override
        public WordsCountModel[] newArray(int size) {
            return new WordsCountModel[size];
        }
    };

    public int getWordsCount() {
        return wordsCount;
    }

    public void setWordsCount(int wordsCount) {
        this.wordsCount = wordsCount;
    }

    public int getFormID() {
        return formID;
    }

    public void setFormID(int formID) {
        this.formID = formID;
    }

    public String getInfectedWord() {
        return infectedWord;
    }

    public void setInfectedWord(String infectedWord) {
        this.infectedWord = infectedWord;
    }

    /**
     * The field caseValue is exposed through getCase and setCase, so Kotlin code reads it as the
     * property case.
     */
    public String getCase() {
        return caseValue;
    }

    public void setCase(String caseValue) {
        this.caseValue = caseValue;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTense() {
        return tense;
    }

    public void setTense(String tense) {
        this.tense = tense;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public String getHint_One_Text() {
        return hint_One_Text;
    }

    public void setHint_One_Text(String hint_One_Text) {
        this.hint_One_Text = hint_One_Text;
    }

    public String getHint_Two_Text() {
        return hint_Two_Text;
    }

    public void setHint_Two_Text(String hint_Two_Text) {
        this.hint_Two_Text = hint_Two_Text;
    }

    public String getPrincipal_Text() {
        return principal_Text;
    }

    public void setPrincipal_Text(String principal_Text) {
        this.principal_Text = principal_Text;
    }

    public String getWordType() {
        return wordType;
    }

    public void setWordType(String wordType) {
        this.wordType = wordType;
    }

    public String getInflectedMood() {
        return inflectedMood;
    }

    public void setInflectedMood(String inflectedMood) {
        this.inflectedMood = inflectedMood;
    }

    public String getLexicalForm() {
        return lexicalForm;
    }

    public void setLexicalForm(String lexicalForm) {
        this.lexicalForm = lexicalForm;
    }

    public String getLexicalFormMeaning() {
        return lexicalFormMeaning;
    }

    public void setLexicalFormMeaning(String lexicalFormMeaning) {
        this.lexicalFormMeaning = lexicalFormMeaning;
    }

    public String getCorrectWordCount() {
        return correctWordCount;
    }

    public void setCorrectWordCount(String correctWordCount) {
        this.correctWordCount = correctWordCount;
    }

    public long getWordTotalCount() {
        return wordTotalCount;
    }

    public void setWordTotalCount(long wordTotalCount) {
        this.wordTotalCount = wordTotalCount;
    }

    public long getWordEachCount() {
        return wordEachCount;
    }

    public void setWordEachCount(long wordEachCount) {
        this.wordEachCount = wordEachCount;
    }
}
