// Stand-ins for three merged classes of the third-party Valnemex SDK (com.valnemex.internal.A, i2
// and r2), which is not served on Maven Central and is not rebuilt here. The app only builds an r2
// from an i2 and an A (MappingLambda mode 25); they hold what they are given and do no work.
package com.valnemex.internal

class A(val value: Int)

class i2

class r2(val source: i2, val option: A)
