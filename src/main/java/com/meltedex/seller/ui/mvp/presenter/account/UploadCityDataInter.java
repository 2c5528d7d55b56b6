package com.meltedex.seller.ui.mvp.presenter.account;

import android.util.Log;

import com.utils.NetEngine;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.callback.DataAcceptor;

public class UploadCityDataInter extends BasePresenter{

    /**
     * Posts to api/city (postCityData): the five values go, in order, as provinceName, cityName,
     * districtName, lat and lng, whatever the parameter names say; the server's IndexCityData is
     * delivered to the acceptor.
     */
    public void uploadCityData(String member_id,String province,String city,String town,String info_id,DataAcceptor acceptor){
        Log.d("UploadCityDataInter","upload");
        requestNormalData(NetEngine.getService().postCityData(member_id,province,city,town,info_id),acceptor);
    }
}
