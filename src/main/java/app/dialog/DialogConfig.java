/*
 * Holds four listener objects, which are gathered by a fluent Builder and copied into a
 * DialogConfig when build is called. The constructor reads each one through the Builder's static
 * extract methods. Because of that copy, the config reflects the builder's state at the moment of
 * build, and reassigning builder fields afterwards does not change it. The fields are public and
 * mutable on both classes.
 */
package app.dialog;

import e.n.a.a.impl.LogPopStatusListener;
import e.n.a.a.impl.NoOpPopListener;
import e.n.a.a.callback.PopCloseListener;
import e.n.a.a.callback.PopMessageListener;
import e.n.a.a.callback.PopStateListener;
import e.n.a.a.callback.PopStatusListener;

public class DialogConfig {

    public PopStatusListener contentConfig;
    public PopCloseListener positionConfig;
    /**
     * The Builder offers no setter for this value, so it stays null unless the Builder's public
     * field is assigned directly.
     */
    public PopMessageListener animConfig;
    public PopStateListener backgroundConfig;

    public DialogConfig(Builder builder) {
        applyBuilder(builder);
    }

    private void applyBuilder(Builder builder) {
        contentConfig = Builder.extractContentConfig(builder);
        positionConfig = Builder.extractPositionConfig(builder);
        animConfig = Builder.extractAnimConfig(builder);
        backgroundConfig = Builder.extractBackgroundConfig(builder);
    }

    public PopStateListener getBackgroundConfig() {
        return backgroundConfig;
    }

    public PopMessageListener getAnimConfig() {
        return animConfig;
    }

    public PopCloseListener getPositionConfig() {
        return positionConfig;
    }

    public PopStatusListener getContentConfig() {
        return contentConfig;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        public PopCloseListener positionConfig;
        public PopMessageListener animConfig;
        public PopStateListener backgroundConfig;
        public PopStatusListener contentConfig;


        public static PopStatusListener extractContentConfig(Builder builder) {
            return builder.contentConfig;
        }

        public static PopCloseListener extractPositionConfig(Builder builder) {
            return builder.positionConfig;
        }

        public static PopMessageListener extractAnimConfig(Builder builder) {
            return builder.animConfig;
        }

        public static PopStateListener extractBackgroundConfig(Builder builder) {
            return builder.backgroundConfig;
        }

        public DialogConfig build() {
            return new DialogConfig(this);
        }

        /**
         * Accepts only a LogPopStatusListener; any other PopStatusListener implementation has to
         * be assigned to the public field.
         */
        public Builder setContentConfig(LogPopStatusListener contentConfig) {
            this.contentConfig = contentConfig;
            return this;
        }

        /**
         * Takes a NoOpPopListener and stores it as a PopCloseListener.
         */
        public Builder setPositionConfig(NoOpPopListener positionConfig) {
            this.positionConfig = positionConfig;
            return this;
        }

        public Builder setBackgroundConfig(PopStateListener backgroundConfig) {
            this.backgroundConfig = backgroundConfig;
            return this;
        }
    }
}
