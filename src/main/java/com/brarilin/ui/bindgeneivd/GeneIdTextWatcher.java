package com.brarilin.ui.bindgeneivd;

/**
 * Puts the service hint back in place of an error message when the box code is edited, as the
 * express number's watcher does.
 */
class GeneIdTextWatcher extends ExpressCodeTextWatcher {

    GeneIdTextWatcher(BindGeneReSendFg fragment) {
        super(fragment);
    }
}
