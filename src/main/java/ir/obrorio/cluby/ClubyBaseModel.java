/*
 * Declares an empty abstract class with no fields or methods.
 */
package ir.obrorio.cluby;

public abstract class ClubyBaseModel
{
}
