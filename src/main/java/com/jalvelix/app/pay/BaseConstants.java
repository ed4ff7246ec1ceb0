package com.jalvelix.app.pay;

/**
 * Base of the sign-in and payment keys in {@link Constants}.
 */
public class BaseConstants {
}
