package app.learning;

/**
 * A finished flow that gets a new word list restarts at CARD; SUMMARY shows the next-group button.
 */
public enum LearningStage {
    DETAIL,
    CARD,      // 记忆
    SELECTION, // 出题
    RECORDING, // 录音
    SPELLING,  // 拼写
    FILLING,   // 填空
    SUMMARY,   // 完成
    OTHER
}
