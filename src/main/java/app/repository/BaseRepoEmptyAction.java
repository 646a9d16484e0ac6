/*
 * An RxJava Action whose run does nothing, so a completion signal passes without effect. The repo
 * is only stored.
 */
package app.repository;

import com.syritra.jgdc.data.repository.BaseRepo;

import io.reactivex.functions.Action;

public class BaseRepoEmptyAction implements Action {
    public final BaseRepo repo;

    public BaseRepoEmptyAction(BaseRepo repo) {
        this.repo = repo;
    }

    @Override
    public void run() throws Exception {

    }
}
