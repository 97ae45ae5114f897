/*
 * Subclassing TypeToken captures ArrayList<GeneticExpressEntity>, so getType() carries the element
 * type that Gson needs to build typed entries.
 */
package com.brarilin.ui.bindgeneivd;

import com.google.gson.reflect.TypeToken;
import com.brarilin.entity.GeneticExpressEntity;

import java.util.ArrayList;

class ExpressListTypeToken2 extends TypeToken<ArrayList<GeneticExpressEntity>> {
    final  ExpressListCallback2   owner;

    ExpressListTypeToken2(ExpressListCallback2 owner) {
        this.owner = owner;
    }
}
