package app.base;

/**
 * Marks the model side of an MVP contract; each contract's Model interface extends it and a
 * presenter holds one.
 */
public interface BaseModel2 {
}
