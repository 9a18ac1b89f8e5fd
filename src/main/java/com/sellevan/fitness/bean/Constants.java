package com.sellevan.fitness.bean;

/**
 * Shared enums. JR_JUMP_MODE travels between screens as its ordinal (intent extra "mode"), and
 * MOBILE_PASSWORD_TYPE as a Serializable extra.
 */
public class Constants {
    /** The first page and the page size of the older screens' paged lists. */
    public static final int FIRST_PAGE = 1, PAGE_SIZE = 20, DEFAULT_PAGE_INDEX = FIRST_PAGE, DEFAULT_PAGE_SIZE = PAGE_SIZE;
    /**
     * It travels as its ordinal, so add new modes only at the end. Reordering changes the mode a
     * receiving screen reads.
     */
    public enum JR_JUMP_MODE { MODE_NONE, TIME, COUNT, FREE, GAME, ONLY_CONNECT }
    /**
     * Java serializes an enum by its name, so renaming a constant breaks extras that carry it.
     */
    public enum MOBILE_PASSWORD_TYPE { SET_MOBILE, CHANGE_MOBILE, SET_PASSWORD, SET_MINOR_PASSWORD, VALIDATE_MINOR_PASSWORD }
}
