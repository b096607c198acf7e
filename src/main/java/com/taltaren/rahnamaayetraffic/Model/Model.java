/*
 * Holds one list row as plain fields with getters and setters; each screen sets only the fields it
 * reads, so the others stay null or 0.
 */
package com.taltaren.rahnamaayetraffic.Model;

/**
 * One row of a list screen: the tables fill only the fields their screen reads.
 */
public class Model {
    int id;
    /**
     * subDescNum is kept as text, matching the getString read that fills it.
     */
    String title, desc, img, subDescNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSubDescNum() {
        return subDescNum;
    }

    public void setSubDescNum(String subDescNum) {
        this.subDescNum = subDescNum;
    }
}
