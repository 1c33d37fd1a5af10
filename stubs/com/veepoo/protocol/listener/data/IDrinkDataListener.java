package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.DrinkData;

/** Stand-in for the watch SDK's IDrinkDataListener, written from this module's calls: hears drinking records. */
public interface IDrinkDataListener {
    void onDrinkDataChange(int flag, DrinkData drinkData);
    void onReadDrinkComplete();
}
