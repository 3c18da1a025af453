/*
 * Declares the JAX-RS REST contract for suppliers under the fournisseurs path: three POST
 * endpoints that each read and write JSON, plus DTOs for a paged supplier response and for the
 * aggregate request. Each method returns a raw Response, so the body type is fixed by the
 * implementation, not by the signature. Paths are relative, so getMany answers at
 * fournisseurs/obtention/plusieurs under the application root. GetManyResponseDto is the page
 * shape whose items are SupplierDto objects.
 */
package ci.gouv.dgbf.system.statistic.server.api;

import static jakarta.ws.rs.core.MediaType.APPLICATION_JSON;

import ci.gouv.dgbf.extension.server.service.api.request.AbstractAuditedRequestJsonDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetChartRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetManyRequestDto;
import ci.gouv.dgbf.extension.server.service.api.response.AbstractGetByPageResponseDto;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Response;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.eclipse.microprofile.openapi.annotations.Operation;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;

@Path(SupplierService.PATH)
@Tag(name = "Gestion des fournisseurs")
public interface SupplierService {

    static final String PATH = "fournisseurs";

    static final String GET_MANY_IDENTIFIER = "OBTENTION_PLUSIEURS_FOURNISSEUR";
    static final String GET_MANY_PATH = "obtention/plusieurs";

    static final String GET_CHART_IDENTIFIER = "OBTENTION_GRAPHIQUE_FOURNISSEURS";
    static final String GET_CHART_PATH = "obtention/graphique";
    
    static final String GET_ALL_FEATURES_EXECUTION_AGGREGATE_IDENTIFIER = "OBTENTION_TOUS_AGGREGAT_EXECUTION_FONCTIONNALITE_FOURNISSEURS";
    static final String GET_ALL_FEATURES_EXECUTION_AGGREGATE_BY_REPORT_PATH = "tous-aggregat-execution-fonctionnalite";

    /**
     * The identifier constant becomes the OpenAPI operationId, so renaming it changes the
     * operation id in the generated OpenAPI document.
     */
    @POST @Path(GET_MANY_PATH) @Consumes(APPLICATION_JSON) @Produces(APPLICATION_JSON)
    @Operation(operationId = GET_MANY_IDENTIFIER, description = "Ce service permet d'obtenir des fournisseurs")
    public Response getMany(GetManyRequestDto request);

    @POST @Path(GET_CHART_PATH) @Consumes(APPLICATION_JSON) @Produces(APPLICATION_JSON)
    public Response getChart(GetChartRequestDto request);

    /**
     * Resolves to fournisseurs/tous-aggregat-execution-fonctionnalite relative to the application
     * root.
     */
    @POST @Produces({APPLICATION_JSON}) @Consumes({APPLICATION_JSON})
    @Path(GET_ALL_FEATURES_EXECUTION_AGGREGATE_BY_REPORT_PATH)
    public Response getAllFeaturesExecutionAggregate(GetAllFeaturesExecutionAggregateRequestDto request);

    @Getter @Setter
    public static class GetManyResponseDto extends AbstractGetByPageResponseDto<SupplierDto> {

        /**
         * Page items are written under the JSON key donnees.
         */
        @JsonbProperty("donnees") private List<SupplierDto> datas;

    }

    /**
     * Declares no fields of its own, so the request body holds only what the audited base request
     * defines.
     */
    public static class GetAllFeaturesExecutionAggregateRequestDto extends AbstractAuditedRequestJsonDto {

    }

}
