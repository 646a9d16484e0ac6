package app.base;

/**
 * Adds nothing beyond IModel; it holds no state.
 */
public abstract class BaseModel implements IModel {
}
