package com.meltedex.seller.ui.mvp.presenter.account;

import android.util.Log;

import com.utils.NetEngine;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.callback.DataAcceptor;

public class UploadCityDataInter extends BasePresenter{

    /**
     * Sends the member's province, city and town for info_id; the server result is delivered to
     * the acceptor.
     */
    public void uploadCityData(String member_id,String province,String city,String town,String info_id,DataAcceptor acceptor){
        Log.d("UploadCityDataInter","upload");
        requestNormalData(NetEngine.getService().uploadCityData(member_id,province,city,town,info_id),acceptor);
    }
}
