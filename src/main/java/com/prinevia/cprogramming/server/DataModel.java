package com.prinevia.cprogramming.server;

import java.io.Serializable;

/**
 * One question and answer from the raw data; fav marks it as saved in the favorites.
 */
public class DataModel implements Serializable {
    private String QUE;
    private String ANS;
    /**
     * Defaults to false. Only setFav changes it, and HomeAdapter calls setFav when the checkbox is
     * clicked.
     */
    private boolean fav;

    public String getQUE() {
        return QUE;
    }

    public String getANS() {
        return ANS;
    }

    public boolean isFav() {
        return fav;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }
}
