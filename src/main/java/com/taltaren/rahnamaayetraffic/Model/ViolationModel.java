/*
 * Carries one violation row from a database read to the list that shows it; id and number have
 * setters but no getters, so only violation, digit and consideration can be read back.
 */
package com.taltaren.rahnamaayetraffic.Model;

/**
 * One row of the violation table.
 */
public class ViolationModel {
    int id;
    String violation, number, digit, consideration;

    public void setId(int id) {
        this.id = id;
    }

    public String getViolation() {
        return violation;
    }

    public void setViolation(String violation) {
        this.violation = violation;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDigit() {
        return digit;
    }

    public void setDigit(String digit) {
        this.digit = digit;
    }

    public String getConsideration() {
        return consideration;
    }

    public void setConsideration(String consideration) {
        this.consideration = consideration;
    }
}
