/*
 * Declares the HTTP endpoints as Retrofit methods, each of which becomes a Call that posts an
 * application/x-www-form-urlencoded body to the address passed as its first argument. The methods
 * fall into families: fetches sending sc_code, anm_code and migr_stat; migrate calls keyed by
 * migr_mct_code and migr_stat; uploads posting one serialized "data" field; and lookups keyed by
 * user_name, sc_code, mct_ch_id or mct_code. Call<String> results go through whatever converter
 * the creating Retrofit instance carries, while Call<ResponseBody> results come back raw
 * regardless of converter. Nothing runs until the caller executes or enqueues the returned Call,
 * and each Call can be executed only once.
 */
package com.garreno.nhmwb.ebms.data.ui.module_retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * Sends user_name and user_pwd as form fields, URL-encoded by Retrofit; a null argument leaves
     * that field out of the body instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST
    Call<String> callLogOut(@Url String cur_url,
                                    @Field("user_name") String userName,
                                    @Field("user_pwd") String userPwd);

    /**
     * The fetch family: every fetch below sends the same sc_code, anm_code and migr_stat triple,
     * and only the child-tracking fetch adds a fourth field.
     */
    @FormUrlEncoded
    @POST
    Call<String> callChildRegFetch(@Url String cur_url,
                                   @Field("sc_code") String scCode,
                                   @Field("anm_code") String anmCode,
                                   @Field("migr_stat") String migrStat);

    /**
     * The only fetch that also sends app_ver, appended after migr_stat, so its callers must supply
     * one more argument than the other fetches.
     */
    @FormUrlEncoded
    @POST
    Call<String> callChildTrackingFetch(@Url String cur_url,
                                        @Field("sc_code") String scCode,
                                        @Field("anm_code") String anmCode,
                                        @Field("migr_stat") String migrStat,
                                        @Field("app_ver") String app_ver);
    @FormUrlEncoded
    @POST
    Call<String> callChildTrackingMedicalFetch(@Url String cur_url,
                                        @Field("sc_code") String scCode,
                                        @Field("anm_code") String anmCode,
                                        @Field("migr_stat") String migrStat);

    @FormUrlEncoded
    @POST
    Call<String> callEcRegFetch(@Url String cur_url,
                                        @Field("sc_code") String scCode,
                                        @Field("anm_code") String anmCode,
                                        @Field("migr_stat") String migrStat);


    @FormUrlEncoded
    @POST
    Call<String> callEcVstFetch(@Url String cur_url,
                                @Field("sc_code") String scCode,
                                @Field("anm_code") String anmCode,
                                @Field("migr_stat") String migrStat);

    @FormUrlEncoded
    @POST
    Call<String> callPwAncFetch(@Url String cur_url,
                                @Field("sc_code") String scCode,
                                @Field("anm_code") String anmCode,
                                @Field("migr_stat") String migrStat);

    @FormUrlEncoded
    @POST
    Call<String> callPwPncInfantFetch(@Url String cur_url,
                                @Field("sc_code") String scCode,
                                @Field("anm_code") String anmCode,
                                @Field("migr_stat") String migrStat);

    @FormUrlEncoded
    @POST
    Call<String> callPwPncFetch(@Url String cur_url,
                                @Field("sc_code") String scCode,
                                @Field("anm_code") String anmCode,
                                @Field("migr_stat") String migrStat);

    @FormUrlEncoded
    @POST
    Call<String> callPwInfantDetailsFetch(@Url String cur_url,
                                @Field("sc_code") String scCode,
                                @Field("anm_code") String anmCode,
                                @Field("migr_stat") String migrStat);

    @FormUrlEncoded
    @POST
    Call<String> callPwDeliveryFetch(@Url String cur_url,
                                         @Field("sc_code") String scCode,
                                         @Field("anm_code") String anmCode,
                                         @Field("migr_stat") String migrStat);

    @FormUrlEncoded
    @POST
    Call<String> callPwPg1Fetch(@Url String cur_url,
                                     @Field("sc_code") String scCode,
                                     @Field("anm_code") String anmCode,
                                     @Field("migr_stat") String migrStat);

    @FormUrlEncoded
    @POST
    Call<String> callPwPg2Fetch(@Url String cur_url,
                                @Field("sc_code") String scCode,
                                @Field("anm_code") String anmCode,
                                @Field("migr_stat") String migrStat);

    /**
     * Only the current password and one new value, under conf_new_pwd, go out. Any check that a
     * new entry matches its confirmation has to happen before this call.
     */
    @FormUrlEncoded
    @POST
    Call<String> callChangePassword(@Url String cur_url,
                                            @Field("user_name") String userName,
                                            @Field("curr_pwd") String currPwd,
                                            @Field("conf_new_pwd") String confNewPwd);

    /**
     * The migrate family: each call is keyed by migr_mct_code plus migr_stat, with no sc_code or
     * anm_code, and only the child-tracking variant adds app_ver.
     */
    @FormUrlEncoded
    @POST
    Call<String> callChildRegMigrate(@Url String cur_url,
                                             @Field("migr_mct_code") String migrMctCode,
                                             @Field("migr_stat") String migrStat);

    /**
     * Mirrors callChildTrackingFetch: app_ver is the extra field in both tracking calls and in no
     * other migrate call.
     */
    @FormUrlEncoded
    @POST
    Call<String> callChildTrackingMigrate(@Url String cur_url,
                                                  @Field("migr_mct_code") String migrMctCode,
                                                  @Field("migr_stat") String migrStat,
                                                  @Field("app_ver") String app_ver);

    @FormUrlEncoded
    @POST
    Call<String> callChildMedicalMigrate(@Url String cur_url,
                                          @Field("migr_mct_code") String migrMctCode,
                                          @Field("migr_stat") String migrStat);


    @FormUrlEncoded
    @POST
    Call<String> callEcRegMigrate(@Url String cur_url,
                                         @Field("migr_mct_code") String migrMctCode,
                                         @Field("migr_stat") String migrStat);


    @FormUrlEncoded
    @POST
    Call<String> callEcVstMigrate(@Url String cur_url,
                                  @Field("migr_mct_code") String migrMctCode,
                                  @Field("migr_stat") String migrStat);

    @FormUrlEncoded
    @POST
    Call<String> callPwAncMigrate(@Url String cur_url,
                                            @Field("migr_mct_code") String migrMctCode,
                                            @Field("migr_stat") String migrStat);

    @FormUrlEncoded
    @POST
    Call<String> callPwDeliveryMigrate(@Url String cur_url,
                                       @Field("migr_mct_code") String migrMctCode,
                                       @Field("migr_stat") String migrStat);


    @FormUrlEncoded
    @POST
    Call<String> callPwPncInfantMigrate(@Url String cur_url,
                                        @Field("migr_mct_code") String migrMctCode,
                                        @Field("migr_stat") String migrStat);

    @FormUrlEncoded
    @POST
    Call<String> callPwInfantDetailsMigrate(@Url String cur_url,
                                            @Field("migr_mct_code") String migrMctCode,
                                            @Field("migr_stat") String migrStat);

    @FormUrlEncoded
    @POST
    Call<String> callPwPncMigrate(@Url String cur_url,
                                            @Field("migr_mct_code") String migrMctCode,
                                            @Field("migr_stat") String migrStat);

    @FormUrlEncoded
    @POST
    Call<String> callPwPg1Migrate(@Url String cur_url,
                                       @Field("migr_mct_code") String migrMctCode,
                                       @Field("migr_stat") String migrStat);

    @FormUrlEncoded
    @POST
    Call<String> callPwPg2Migrate(@Url String cur_url,
                                       @Field("migr_mct_code") String migrMctCode,
                                       @Field("migr_stat") String migrStat);


    @FormUrlEncoded
    @POST
    Call<ResponseBody> callChildRegUpload(@Url String cur_url,
                                                  @Field("data") String data);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> callChildTrackingUpload(@Url String cur_url,
                                               @Field("data") String data);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> callChildMedicalUpload(@Url String cur_url,
                                          @Field("data") String data);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> callEcRegUpload(@Url String cur_url,
                                       @Field("data") String data);


    @FormUrlEncoded
    @POST
    Call<ResponseBody> callEcVstUpload(@Url String cur_url,
                                       @Field("data") String data);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> callPwAncUpload(@Url String cur_url,
                                       @Field("data") String data);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> callPwDeliveryUpload(@Url String cur_url,
                                            @Field("data") String data);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> callPwPncInfantUpload(@Url String cur_url,
                                             @Field("data") String data);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> callPwPncUpload(@Url String cur_url,
                                             @Field("data") String data);


    /**
     * Unlike its upload neighbours, this returns Call<String>, so its response passes through the
     * installed converter rather than arriving as a raw ResponseBody.
     */
    @FormUrlEncoded
    @POST
    Call<String> callPwInfantZeroDoseUpload(@Url String cur_url,
                                             @Field("data") String data);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> callPwPg1Upload(@Url String cur_url,
                                        @Field("data") String data);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> callPwPg2Upload(@Url String cur_url,
                                        @Field("data") String data);

    /**
     * Keyed only by user_name; callVillDetails below has the same single-field form and return
     * type.
     */
    @FormUrlEncoded
    @POST
    Call<String> callAshaDetails(@Url String cur_url,
                                            @Field("user_name") String userName);


    @FormUrlEncoded
    @POST
    Call<String> callVillDetails(@Url String cur_url,
                                         @Field("user_name") String userName);


    /**
     * Sends sc_code alone, without the anm_code and migr_stat that the fetch family adds.
     */
    @FormUrlEncoded
    @POST
    Call<String> callBankFetch(@Url String cur_url,
                               @Field("sc_code") String scCode);


    /**
     * Sends mct_ch_id together with sc_code, while the next two mct_ch_id calls send the id alone.
     */
    @FormUrlEncoded
    @POST
    Call<String> callMotherChildExistCheckingMigrate(@Url String cur_url,
                                                            @Field("mct_ch_id") String mctChId,
                                                            @Field("sc_code") String scCode);

    @FormUrlEncoded
    @POST
    Call<String> callMotherDetailsMigrate(@Url String cur_url,
                                                 @Field("mct_ch_id") String mctChId);

    @FormUrlEncoded
    @POST
    Call<String> callChildToMigrate(@Url String cur_url,
                                             @Field("mct_ch_id") String mctChId);

    /**
     * The argument named userName is posted under the field name mct_code; the server sees only
     * the field name.
     */
    @FormUrlEncoded
    @POST
    Call<String> callEcVstMotherFetch(@Url String cur_url, @Field("mct_code") String userName);

    /**
     * Shares the upload shape, one "data" field with a raw ResponseBody, even though it is not
     * named as an upload.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> callPWPresentCheck(@Url String cur_url,
                                          @Field("data") String data);



    /**
     * The widest form here: sc_code, vill_code, from_date, to_date, day_stat and wk_plan_for, all
     * plain strings, so date and status formatting is fixed by the caller rather than by this
     * interface.
     */
    @FormUrlEncoded
    @POST
    Call<String> callWorkPlanFetch(@Url String cur_url,
                                   @Field("sc_code") String scCode,
                                    @Field("vill_code") String vill_code,
                                    @Field("from_date") String from_date,
                                    @Field("to_date") String to_date,
                                    @Field("day_stat") String day_stat,
                                    @Field("wk_plan_for") String wk_plan_for);

    /**
     * The argument named userName is posted as the "data" field; the next two methods use the same
     * field and type.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> callDirectChildReg(@Url String cur_url, @Field("data") String userName);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> callChildUpdClsStstUpload(@Url String cur_url, @Field("data") String userName);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> callPwLinkWithTempId(@Url String cur_url, @Field("data") String userName);
    /**
     * Same single-field "data" shape and raw ResponseBody return as the upload family;
     * callScProfile below follows it too.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> callPWDelete(@Url String cur_url,
                                    @Field("data") String data);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> callScProfile(@Url String cur_url,
                                     @Field("data") String data);
}
