package com.sellevan.fitness.entities;

/**
 * A game from the server's game list.
 */
public class GameInfo extends BaseInfo {
}
