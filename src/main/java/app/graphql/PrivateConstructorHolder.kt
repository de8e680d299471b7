/*
 * The private constructor and lack of members mean no instance can be created outside the class.
 */
package app.graphql

class PrivateConstructorHolder private constructor()
