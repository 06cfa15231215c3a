package com.dordavia.viewmodel.register;

import com.dordavia.model.Prize;
import com.dordavia.model.RegisterSuccessPrize;
import com.dordavia.net.ApiClient;
import com.dordavia.net.ApiResult;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.rx.RxBus;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Prizes of the register success screen. They are asked of the server when the model is made;
 * a PrizeListEvent is posted once the answer has come in.
 */
public class PrizeViewModel {

    public static class PrizeListEvent {
    }

    public List<Prize> prizes = new ArrayList<Prize>();

    /**
     * The request starts here; the event carries no data, so listeners read prizes when it
     * arrives.
     */
    public PrizeViewModel() {
        ApiClient.getInstance().createService(FinanceApi.class)
                .getRegisterSuccessInfo(AppPreferences.getInstance().getUToken(), AppPreferences.getInstance().getUName())
                .enqueue(new Callback<ApiResult<RegisterSuccessPrize>>() {
                    @Override
                    public void onResponse(Response<ApiResult<RegisterSuccessPrize>> response, Retrofit retrofit) {
                        ApiResult<RegisterSuccessPrize> result = response.body();
                        // Anything short of a successful response with errorNo 0 and data leaves
                        // prizes empty.
                        if (response.isSuccess() && result != null && result.getErrorNo() == 0 && result.getData() != null) {
                            RegisterSuccessPrize prize = result.getData();
                            // At most one prize is ever added per model.
                            prizes.add(new Prize(prize.getTitle(), prize.getTip(), prize.getPicture_url()));
                        }
                        // Posted whether or not a prize was added, so a listener always hears
                        // back.
                        RxBus.getInstance().post(new PrizeListEvent());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A network failure posts the same event, with prizes left empty.
                        RxBus.getInstance().post(new PrizeListEvent());
                    }
                });
    }
}
