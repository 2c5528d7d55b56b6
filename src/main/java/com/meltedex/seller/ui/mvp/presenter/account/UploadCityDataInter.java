/*
 * Sends province, city and district names with latitude and longitude strings through
 * postCityData, and lets requestNormalData deliver the response to the acceptor.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import android.util.Log;

import com.utils.NetEngine;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.callback.DataAcceptor;

public class UploadCityDataInter extends BasePresenter{

    /**
     * Posts to api/city (postCityData); the server's IndexCityData is delivered to the acceptor.
     */
    public void uploadCityData(String provinceName,String cityName,String districtName,String lat,String lng,DataAcceptor acceptor){
        // Logs once per call under the class name tag.
        Log.d("UploadCityDataInter","upload");
        requestNormalData(NetEngine.getService().postCityData(provinceName,cityName,districtName,lat,lng),acceptor);
    }
}
