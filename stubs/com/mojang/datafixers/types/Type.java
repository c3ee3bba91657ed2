// Stand-in for Mojang's logging and DataFixerUpper (see README).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
