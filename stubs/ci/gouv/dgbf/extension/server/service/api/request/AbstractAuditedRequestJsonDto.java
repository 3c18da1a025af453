// Stand-in for the unpublished DGBF extension library.
package ci.gouv.dgbf.extension.server.service.api.request;

public abstract class AbstractAuditedRequestJsonDto {

}
