/*
 * Captures the generic type ArrayList<GeneticExpressEntity>, so Gson builds the list elements as
 * entities rather than as maps.
 */
package com.brarilin.ui.bindgeneivd;

import com.google.gson.reflect.TypeToken;
import com.brarilin.entity.GeneticExpressEntity;

import java.util.ArrayList;

class ExpressListTypeToken extends TypeToken<ArrayList<GeneticExpressEntity>> {
  final ExpressListCallback parent;

  ExpressListTypeToken(ExpressListCallback parent) {
    this.parent = parent;
  }
}
