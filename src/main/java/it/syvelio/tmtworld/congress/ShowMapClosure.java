package it.syvelio.tmtworld.congress;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds showMap's real work so the Let aspect can invoke it later through run.
 */
public class ShowMapClosure extends AroundClosure {
    public ShowMapClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state[0] is the activity, state[1] the join point of showMap()
        DetailsActivity.startMapActivity(
                (DetailsActivity) this.state[0],
                (JoinPoint) this.state[1]
        );
        // showMap is void, so nothing meaningful is returned.
        return null;
    }
}
