package unnamed;

/**
 * Retrofit service of the report screens of the mobile API (base
 * https://api.service.example/service/mobile/), injected into MoreFragment; nothing calls a
 * method of it.
 */
public interface ReportService {
}
