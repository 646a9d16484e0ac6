package app.repository;

import com.syritra.jgdc.data.repository.BaseRepo;

import h.b.f.a_2;

public class BaseRepoEmptyAction implements a_2 {
    public final BaseRepo repo;

    public BaseRepoEmptyAction(BaseRepo repo) {
        this.repo = repo;
    }

    /**
     * run does nothing, so completion triggers no callback from this action.
     */
    @Override
    public void run() throws Exception {

    }
}
