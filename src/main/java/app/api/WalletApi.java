/*
 * Retrofit endpoints for wallet data. The reads (cash-out limits, FAQs, transactions and a
 * merchant account) return RxJava Observables. The writes (deleting a merchant account, uploading
 * a receipt and posting a user transaction) return Call objects, which run only when executed or
 * enqueued.
 */
package app.api;

import app.model.FaqPage;
import app.model.ReceiptReview;
import app.model.Transaction;
import app.account.model.CashoutLimit;
import app.transactions.TransactionPage;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import java.util.HashMap;

import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.http.GET;
import retrofit2.http.DELETE;
import retrofit2.http.Body;
import io.reactivex.Observable;
import retrofit2.Call;

public interface WalletApi {

    @GET("cashout-limits")
    Observable<CashoutLimit> getCashoutLimits();

    @GET("faqs")
    Observable<FaqPage> getFaqs(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Pages by offset and limit, and passes start, end and order through as strings. Retrofit
     * leaves any null query value out of the URL.
     */
    @GET("transactions")
    Observable<TransactionPage> getTransactions(@Query("offset") int offset, @Query("limit") int limit,
                                           @Query("start") String startDate, @Query("end") String endDate,
                                           @Query("order") String order);

    @GET("merchants/{merchant_id}/account")
    Observable<Transaction> getMerchantAccount(@Path("merchant_id") String merchantId);

    @DELETE("merchants/{merchant_id}/account")
    Call<ResponseBody> deleteMerchantAccount(@Path("merchant_id") String merchantId);

    /**
     * The receipt goes as a single part of a multipart PUT, and that part carries its own form
     * name and content type.
     */
    @Multipart
    @PUT("receipts")
    Call<ReceiptReview> uploadReceipt(@Part MultipartBody.Part receipt);

    /**
     * The map is serialized to JSON by the converter, so its values may be of mixed types.
     */
    @POST("user-transactions")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> postUserTransaction(@Body HashMap<String, Object> map);

}
