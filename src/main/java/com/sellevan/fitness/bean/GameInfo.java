package com.sellevan.fitness.bean;

import unnamed.BaseBean;

/**
 * A trampoline game: its name, cover and the link the game runs from.
 */
public class GameInfo extends BaseBean<GameInfo> {
    public String name;
    public String link;
    /**
     * The cover address is coverImg.getUrl(); coverImg may be null.
     */
    public CoverInfo coverImg;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public CoverInfo getCoverImg() {
        return coverImg;
    }
}
