/*
 * Gson type token for ArrayList<InformationRelationListItem>; subclassing TypeToken keeps the
 * generic type for parsing. It also holds the list callback that created it.
 */
package com.brarilin.ui.usercenter;

import com.google.gson.reflect.TypeToken;
import com.brarilin.entity.InformationRelationListItem;

import java.util.ArrayList;

class InformationRelationListTypeToken extends TypeToken<ArrayList<InformationRelationListItem>> {

    final CollectInformationFragment.InfoListCallback listener;

    InformationRelationListTypeToken(CollectInformationFragment.InfoListCallback listener) {
        this.listener = listener;
    }
}
