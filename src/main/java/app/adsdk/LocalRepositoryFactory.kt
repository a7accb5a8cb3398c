/*
 * A factory function that returns a new AdRepository on every invoke call.
 */
package app.adsdk

import app.adsdk.repository.AdRepository

object LocalRepositoryFactory : Function0<AdRepository> {
    override fun invoke(): AdRepository {
        return AdRepository()
    }
}
