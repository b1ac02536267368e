package com.dorlevo.www.dorlevo;

/**
 * One item of a Firebase list: its name and its YouTube video id.
 */
public class Jk {
    private String name1;
    private String link1;

    public Jk() {
    }

    public String getName1() {
        return name1;
    }

    public String getLink1() {
        return link1;
    }
}
