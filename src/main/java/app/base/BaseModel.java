package app.base;

/**
 * Adds nothing beyond BaseModel2; it holds no state.
 */
public abstract class BaseModel implements BaseModel2 {
}
