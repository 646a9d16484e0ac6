/*
 * Lists four user states; each static method named after a constant returns that constant's
 * ordinal as an int.
 */
package com.syritra.jgdc.business.user;

public enum UserStatusEnum {
    EXP,
    TRIAL,
    IN_GAME,
    GAME_ENDED;

    /**
     * The numbers follow declaration order (EXP 0, TRIAL 1, IN_GAME 2, GAME_ENDED 3), so
     * reordering or inserting constants changes what these methods return.
     */
    public static int EXP(){
        return EXP.ordinal();
    }
    public static  int TRIAL(){
        return TRIAL.ordinal();
    }
    public static int IN_GAME(){
        return IN_GAME.ordinal();
    }
    public static  int GAME_ENDED(){
        return GAME_ENDED.ordinal();
    }
}
