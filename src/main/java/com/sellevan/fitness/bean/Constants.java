package com.sellevan.fitness.bean;

public class Constants {
    public enum JR_JUMP_MODE { MODE_NONE, FREE, GAME, ONLY_CONNECT }
    public enum MOBILE_PASSWORD_TYPE { SET_MOBILE, CHANGE_MOBILE, SET_PASSWORD, SET_MINOR_PASSWORD, VALIDATE_MINOR_PASSWORD }
}
