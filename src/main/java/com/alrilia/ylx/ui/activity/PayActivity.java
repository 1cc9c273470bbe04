package com.alrilia.ylx.ui.activity;

/**
 * Pays the order under "doid" (a tip from the chat): the class pay screen.
 */
public class PayActivity extends YiClassPayActivity {
}
