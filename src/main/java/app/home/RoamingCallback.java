/*
 * Turns a Retrofit roaming check into one Boolean on a Flowable emitter, true meaning roaming,
 * which MainPresenter stores in its flag setting.
 */
package app.home;

import io.reactivex.FlowableEmitter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoamingCallback implements Callback {

    private final MainPresenter presenter;
    private final FlowableEmitter emitter;

    public RoamingCallback(final MainPresenter element, final FlowableEmitter obs) {
        presenter = element;
        emitter = obs;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        MainPresenter.getTag();
        "RoamingApi#onFailure:".concat(th.toString());
        // A network failure errors the emitter, which fails the zipped config stream.
        emitter.onError(th);
    }

    @Override
    public void onResponse(Call call, Response roamingEntity) {
        MainPresenter.getTag();
        "RoamingApi#response:".concat(String.valueOf(roamingEntity.code()));
        // Any answer other than 200 counts as roaming
        emitter.onNext(roamingEntity.code() == 200 ? Boolean.FALSE : Boolean.TRUE);
        emitter.onComplete();
    }
}
