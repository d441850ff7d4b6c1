/*
 * Declares an empty adapter class with no fields or methods.
 */
package com.obrozo.tky.adapter;

public class MineCustomPersonAdapter
{
}
