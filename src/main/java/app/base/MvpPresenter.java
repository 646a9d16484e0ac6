/*
 * Contract for a presenter that attaches to, exposes and detaches one MvpView.
 */
package app.base;

public interface MvpPresenter {
    MvpView getView();

    void attachView(MvpView v);

    void detachView();
}
