/*
 * Names four game stages, exposes their ordinals, and picks which processing message to show from
 * game-length flags stored in preferences.
 */
package game;

import android.support.annotation.StringRes;

import com.blankj.utilcode.util.SPUtils;

import com.syritra.jgdc.R;

public enum GameStatus {
    EXP,
    TRIAL,          // 试玩
    IN_GAME,        // 游戏中
    GAME_ENDED;

    /**
     * The ordinal getters return declaration positions, EXP 0 through GAME_ENDED 3, so reordering
     * the constants changes every value they return.
     */
    public static int getExpOrdinal() {
        return EXP.ordinal();
    }

    public static int getTrialOrdinal() {
        return TRIAL.ordinal();
    }

    public static int getInGameOrdinal() {
        return IN_GAME.ordinal();
    }

    public static int getGameEndedOrdinal() {
        return GAME_ENDED.ordinal();
    }

    public static @StringRes
    int getProcessingMessageRes(SPUtils prefs) {
        // The year flag is tested first and wins when both flags are true; with neither flag set,
        // game_processing_30_days is returned.
        if (prefs.getBoolean("isYearGame", false)) {
            return R.string.game_processing_360_days;
        } else if (prefs.getBoolean("isHalfYearGame", false)) {
            return R.string.game_processing_180_days;
        } else {
            return R.string.game_processing_30_days;
        }
    }
}
