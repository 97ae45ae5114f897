package com.brarilin.ui.js;

/**
 * Posted when a page asks for the gene sample collection guide.
 */
public class JJKWebGenesCollectGuide {
}
